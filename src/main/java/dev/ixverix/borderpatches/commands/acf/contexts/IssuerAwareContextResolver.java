/*
 * Marker subtype of ContextResolver that adds no methods, so implementations still supply only
 * getContext for the same context type.
 */
package dev.ixverix.borderpatches.commands.acf.contexts;

import dev.ixverix.borderpatches.commands.acf.CommandExecutionContext;
import dev.ixverix.borderpatches.commands.acf.CommandIssuer;

public interface IssuerAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {

}

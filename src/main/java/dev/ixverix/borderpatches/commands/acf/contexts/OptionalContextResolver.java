/*
 * Marker subtype of ContextResolver that declares nothing new and keeps the same type parameters
 * and single getContext method.
 */
package dev.ixverix.borderpatches.commands.acf.contexts;

import dev.ixverix.borderpatches.commands.acf.CommandExecutionContext;
import dev.ixverix.borderpatches.commands.acf.CommandIssuer;

public interface OptionalContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {
}

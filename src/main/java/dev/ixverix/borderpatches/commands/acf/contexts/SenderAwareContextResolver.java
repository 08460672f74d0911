/*
 * Deprecated marker subtype of IssuerAwareContextResolver that adds no members, so it resolves
 * through the inherited getContext alone.
 */
package dev.ixverix.borderpatches.commands.acf.contexts;

import dev.ixverix.borderpatches.commands.acf.CommandExecutionContext;
import dev.ixverix.borderpatches.commands.acf.CommandIssuer;

@Deprecated
public interface SenderAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends IssuerAwareContextResolver<T, C> {
}

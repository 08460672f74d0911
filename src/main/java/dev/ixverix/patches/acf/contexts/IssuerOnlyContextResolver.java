package dev.ixverix.patches.acf.contexts;

import dev.ixverix.patches.acf.CommandExecutionContext;
import dev.ixverix.patches.acf.CommandIssuer;

/**
 * A context that is resolved during execution and passed as an argument to the command handler method. Commands
 * annotated with this context must be executed by an in-game player (not CLI).
 */
public interface IssuerOnlyContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {
}

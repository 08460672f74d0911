package dev.ixverix.patches.acf.contexts;

import dev.ixverix.patches.acf.CommandExecutionContext;
import dev.ixverix.patches.acf.CommandIssuer;
import dev.ixverix.patches.acf.InvalidCommandArgument;

/**
 * A context that is resolved during execution and passed as an argument to the command handler method.
 */
@FunctionalInterface
public interface ContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> {
    /**
     * Throws InvalidCommandArgument when the argument cannot be resolved into a T.
     */
    T getContext(final C context) throws InvalidCommandArgument;
}

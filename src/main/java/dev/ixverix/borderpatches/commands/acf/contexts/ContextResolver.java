package dev.ixverix.borderpatches.commands.acf.contexts;

import dev.ixverix.borderpatches.commands.acf.CommandExecutionContext;
import dev.ixverix.borderpatches.commands.acf.CommandIssuer;
import dev.ixverix.borderpatches.commands.acf.InvalidCommandArgument;

/**
 * Used to resolve an object from command arguments at the time of execution but prior to actual
 * invocation of the command.
 */
@FunctionalInterface
public interface ContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> {

    /**
     * @param context The context where the command is being executed and resolved
     * @return T The resolved object
     */
    T getContext(C context) throws InvalidCommandArgument;
}

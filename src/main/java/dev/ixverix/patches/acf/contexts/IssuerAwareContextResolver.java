package dev.ixverix.patches.acf.contexts;

import dev.ixverix.patches.acf.CommandExecutionContext;
import dev.ixverix.patches.acf.CommandIssuer;

/**
 * A context that is resolved during execution and passed as an argument to the command handler method. This interface
 * is more specific in the type of {@link CommandIssuer} handled, unlike {@link ContextResolver}.
 */
public interface IssuerAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {
}

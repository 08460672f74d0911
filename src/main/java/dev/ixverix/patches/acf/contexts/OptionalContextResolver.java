package dev.ixverix.patches.acf.contexts;

import dev.ixverix.patches.acf.CommandExecutionContext;
import dev.ixverix.patches.acf.CommandIssuer;

/**
 * A context that is resolved during execution and passed as an argument to the command handler method. This is a
 * non-required resolver; the context may not be successfully resolved.
 */
public interface OptionalContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {
}

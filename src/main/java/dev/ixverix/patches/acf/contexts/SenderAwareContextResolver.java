/*
 * Adds no methods: implementations inherit getContext through IssuerAwareContextResolver and
 * behave as issuer-aware resolvers.
 */
package dev.ixverix.patches.acf.contexts;

import dev.ixverix.patches.acf.CommandExecutionContext;
import dev.ixverix.patches.acf.CommandIssuer;

@Deprecated
public interface SenderAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends IssuerAwareContextResolver<T, C> {
}

/*
 * Marker subtype of ContextResolver with no extra members; it keeps the single getContext method,
 * so a lambda still fits it.
 */
package dev.ixverix.borderpatches.commands.acf.contexts;

import dev.ixverix.borderpatches.commands.acf.CommandExecutionContext;
import dev.ixverix.borderpatches.commands.acf.CommandIssuer;

public interface IssuerOnlyContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {
}

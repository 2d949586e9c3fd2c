/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ru.altato.pricechecker.init;

public final class PriceCheckerApplication_ComponentTreeDeps {
}

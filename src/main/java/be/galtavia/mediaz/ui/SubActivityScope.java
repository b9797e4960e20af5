/*
 * Scope annotation distinct from ActivityScope, giving bindings their own per-component lifetime.
 */
package be.galtavia.mediaz.ui;

import javax.inject.Scope;

@Scope
public @interface SubActivityScope {
}

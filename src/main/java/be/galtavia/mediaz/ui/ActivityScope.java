/*
 * Scope annotation under which Dagger keeps one instance per component.
 */
package be.galtavia.mediaz.ui;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}

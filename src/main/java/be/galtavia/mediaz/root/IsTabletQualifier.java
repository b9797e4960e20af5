/*
 * Qualifier annotation that tells apart bindings of the same type.
 */
package be.galtavia.mediaz.root;

import javax.inject.Qualifier;

@Qualifier
public @interface IsTabletQualifier {
}

/*
 * Dagger qualifier that keeps the Picasso file, cache and client bindings apart.
 */
package be.galtavia.mediaz.http;

import javax.inject.Qualifier;

@Qualifier
public @interface PicassoQualifier {
}

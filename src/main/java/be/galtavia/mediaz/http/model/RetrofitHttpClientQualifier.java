/*
 * javax.inject qualifier that marks one binding among several of the same type.
 */
package be.galtavia.mediaz.http.model;

import javax.inject.Qualifier;

@Qualifier
public @interface RetrofitHttpClientQualifier {
}

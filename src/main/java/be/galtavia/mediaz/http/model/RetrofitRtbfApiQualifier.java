/*
 * javax.inject qualifier that tells apart bindings of the same type at injection points.
 */
package be.galtavia.mediaz.http.model;

import javax.inject.Qualifier;

@Qualifier
public @interface RetrofitRtbfApiQualifier {
}

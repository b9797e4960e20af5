/*
 * Qualifier annotation that marks one binding among several of the same type.
 */
package be.galtavia.mediaz.root;

import javax.inject.Qualifier;

@Qualifier
public @interface UserReadableDateFormatQualifier {}

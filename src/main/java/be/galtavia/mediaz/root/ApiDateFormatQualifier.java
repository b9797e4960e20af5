package be.galtavia.mediaz.root;

import javax.inject.Qualifier;

/**
 * Marks a date format used for parsing API dates
 */
@Qualifier
public @interface ApiDateFormatQualifier {
}

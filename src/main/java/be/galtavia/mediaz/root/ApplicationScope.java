package be.galtavia.mediaz.root;

import javax.inject.Scope;

/**
 * Scope for components with singleton objects linked to application.
 * It can either mean that the object exists only once for the whole application,
 * or that it should live as long as the application lives.
 */
@Scope
public @interface ApplicationScope {}

package app.room;

import sqlite.OpenHelper;

/**
 * Declares no members; subclasses implement OpenHelper and getDelegate.
 */
public abstract class SqlDelegateBase implements OpenHelper,DelegateProvider {
}

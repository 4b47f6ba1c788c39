package app.room;

import sqlite.OpenHelper;

public interface DelegateProvider {
    /**
     * Exposes the OpenHelper this object holds underneath.
     */
    public OpenHelper getDelegate();
}

package app.db;

import sqlite.SupportOpenHelper;

/**
 * Implemented by open helpers that wrap another SupportOpenHelper and expose it.
 */
public interface DelegateProvider {
    SupportOpenHelper getDelegate();
}

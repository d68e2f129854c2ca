package app.db;

import sqlite.SupportOpenHelper;

/**
 * Open helper that can also hand out the helper it wraps.
 */
public abstract class DelegatingOpenHelper implements SupportOpenHelper, DelegateProvider {}

package app.db;

import sqlite.SupportOpenHelper;

/**
 * Open helper that also exposes its wrapped helper through DelegateProvider.
 */
public abstract class DelegatingOpenHelperImpl implements SupportOpenHelper, DelegateProvider {}

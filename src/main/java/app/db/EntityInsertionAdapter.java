package app.db;

import app.ads.lambda.PanelController;
import framework.SupportStatement;

public abstract class EntityInsertionAdapter extends PanelController {
    public EntityInsertionAdapter(EventDispatcher eventDispatcher) {
        super(eventDispatcher);
    }

    /**
     * Must bind every value of the entity onto the acquired statement.
     */
    public abstract void bind(SupportStatement supportStatement, Object entity);

    /**
     * The statement is always released, even when binding or the insert throws.
     */
    public void insert(Object entity) {
        SupportStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.delegate.executeInsert();
        } finally {
            release(statement);
        }
    }
}

package database;

/**
 * Shared surface for statements and queries. StatementWrapper supports only execute, and QueryImpl
 * supports only executeQuery.
 */
public interface Statement extends lr.e_2 {
    lr.b_2 executeQuery();

    void close();

    void execute();
}

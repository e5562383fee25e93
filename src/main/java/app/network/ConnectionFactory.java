/*
 * Supplies Connection objects; RequestExecutor takes one for each retry loop.
 */
package app.network;

public interface ConnectionFactory {

    Connection getConnection();
}

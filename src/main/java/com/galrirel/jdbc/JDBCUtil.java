/*
 * Runs SQL updates over a connection the caller supplies, and closes only the statements it
 * creates, never the connection. Each run method creates a statement and applies an optional
 * timeout and row limit. It then executes, logs the elapsed milliseconds at debug level, and
 * closes the statement in a finally block through the null-tolerant close helpers. The
 * parameterised variant binds each Vector element to a placeholder by its runtime type. The batch
 * variant sends an array of statements in one executeBatch call.
 */
package com.galrirel.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utilities for assist in managing connections, building statements and other relevant JDBC operations
 */
public class JDBCUtil {
    private static final transient Log log =
            LogFactory.getLog(JDBCUtil.class);

    /**
     * Pads durations to at least nine digits, so 42 ms is logged as 000000042. One per thread,
     * because a DecimalFormat is not safe to share between threads.
     */
    private static final ThreadLocal<DecimalFormat> format = ThreadLocal.withInitial(() -> new DecimalFormat("000000000"));

    /**
     * close a resultset with error handling
     *@param res - result set to close
    */
    public static void close(ResultSet res){
        // A null argument is ignored, so the run methods can call this from finally even when
        // createStatement threw and the variable is still null.
        if(res != null){
            try {
                res.close();
            }
            catch (SQLException e) {
                // A failure to close is logged and swallowed rather than rethrown, so it cannot
                // replace an exception already leaving a try block.
                log.error("failed to close result set");
            }
        }
    }

    /**
     * close a statement with error handling
     *@param s - stmt to close
     */
    public static void close(Statement s){
        if(s != null){
            try {
                s.close();
            }
            catch (SQLException e) {
                log.error("failed to close statement");
            }
        }
    }

    /**
     * close a connection with error handling
     *@param conn - the connection to close
     */
    public static void close(Connection conn) {
        if(conn != null){
            try {
                conn.close();
            }
            catch (SQLException e) {
                log.error("failed to close connection");
            }
        }
    }

    /**
     * Delegates with a timeout and row limit of 0, which the full overload treats as leaving the
     * driver defaults in place.
     */
    public static void runUpdateStatement(Connection conn, String statement)
            throws SQLException {
        runUpdateStatement(conn,statement,0,0);
    }

    public static void runUpdateStatement(Connection conn, String statement, int timeout)
            throws SQLException {
        runUpdateStatement(conn,statement,timeout,0);
    }

    /**
     * Executes one plain SQL string. A timeout in seconds or a row limit is applied only when
     * positive, so 0 or a negative number keeps the statement's defaults.
     */
    public static void runUpdateStatement(Connection conn,
                                          String statement, int timeout, int maxrows)
            throws SQLException {
        Statement s = null;
        try{
            s = conn.createStatement();
            if(timeout > 0){
                s.setQueryTimeout(timeout);
            }
            if(maxrows > 0){
                s.setMaxRows(maxrows);
            }
            // Only executeUpdate is timed, so statement creation and settings fall outside the
            // measured span.
            long beginTime = System.currentTimeMillis();
            s.executeUpdate(statement);
            long endTime = System.currentTimeMillis();
            if (log.isDebugEnabled()) {
                log.debug("completed update run in (milliseconds): " + format.get().format(endTime - beginTime) +
                         " and statement was :" + statement
                    );
            }
        }
        finally{
            // Closing here runs whether executeUpdate succeeded or threw, and the connection stays
            // open for the caller.
            close(s);
        }
    }

    /**
     * Binds each element of parameters to the matching placeholder in order and executes once.
     * Elements are matched by runtime type in a fixed chain, and anything unrecognised goes
     * through setObject and the driver's own mapping.
     */
    public static void runUpdateStatement(Connection conn, String statement,
                                          Vector parameters,
                                          int timeout,
                                          int maxrows )
            throws SQLException {
        PreparedStatement s = null;
        try{
            s = conn.prepareStatement(statement);
            if(parameters.size() > 0){
                for(int i=0;i<parameters.size();i++){
                    // JDBC parameter indexes start at 1, so element 0 binds to the first
                    // placeholder, element 1 to the second, and so on.
                    Object thisParam = parameters.get(i);
                    log.debug("Setting parameter " + (i + 1) + " to " + thisParam);

                    if(thisParam == null){
                        // need to set a null param
                        log.debug("type is Null");
                        // A null element carries no type, so it is bound with Types.NULL rather
                        // than a column-specific type.
                        s.setNull(i+1,Types.NULL);
                    }
                    else if(thisParam instanceof java.lang.Integer){
                        log.debug("type is Integer");
                        if(thisParam == null){
                            s.setNull(i+1,Types.INTEGER);
                        }
                        else{
                            s.setInt(i+1,((java.lang.Integer)thisParam).intValue());
                        }
                    }
                    else if(thisParam instanceof java.lang.Double){
                        log.debug("type is Double");
                        if(thisParam == null){
                            s.setNull(i+1,Types.DECIMAL);
                        }
                        else{
                            s.setDouble(i+1,((java.lang.Double)thisParam).doubleValue());
                        }
                    }
                    else if(thisParam instanceof java.math.BigDecimal){
                        log.debug("type is BigDecimal");
                        if(thisParam == null){
                            s.setNull(i+1,Types.DECIMAL);
                        }
                        else{
                            s.setBigDecimal(i+1,((java.math.BigDecimal)thisParam));
                        }
                    }
                    else if(thisParam instanceof java.lang.String){
                        log.debug("type is String");
                        if(thisParam == null){
                            s.setNull(i+1,Types.VARCHAR);
                        }
                        else{
                            s.setString(i+1,(java.lang.String)thisParam);
                        }
                    }
                    else if(thisParam instanceof java.lang.Boolean){
                        log.debug("type is Boolean");
                        if(thisParam == null){
                            s.setNull(i+1,Types.BOOLEAN);
                        }
                        else{
                            // Boolean.TRUE.equals maps the wrapper to a primitive, so TRUE binds
                            // true and FALSE binds false.
                            s.setBoolean(i+1,java.lang.Boolean.TRUE.equals(thisParam));
                        }
                    }
                    else if(thisParam instanceof java.sql.Timestamp){
                        // This branch comes before the java.util.Date one because
                        // java.sql.Timestamp extends java.util.Date. If it were placed after that
                        // branch, timestamps would be sent through setDate and lose their time of
                        // day.
                        log.debug("type is Timestamp");
                        if(thisParam == null){
                            s.setNull(i+1,Types.TIMESTAMP);
                        }
                        else{
                            s.setTimestamp(i+1,(java.sql.Timestamp)thisParam);
                        }
                    }
                    else if(thisParam instanceof java.sql.Date){
                        // java.sql.Date also extends java.util.Date, so it is tested before the
                        // general Date branch and passed through unchanged.
                        log.debug("type is sql Date");
                        if(thisParam == null){
                            s.setNull(i+1,Types.DATE);
                        }
                        else{
                            s.setDate(i+1,(java.sql.Date)thisParam);
                        }
                    }
                    else if(thisParam instanceof java.util.Date){
                        log.debug("type is Date");
                        if(thisParam == null){
                            s.setNull(i+1,Types.DATE);
                        }
                        else{
                            // Any other java.util.Date is reduced to its epoch milliseconds and
                            // rebound as a java.sql.Date, so the column receives a DATE built from
                            // the same instant.
                            s.setDate(i+1,new java.sql.Date(((java.util.Date)thisParam).getTime()));
                        }
                    }
                    else if(thisParam instanceof java.util.Calendar){
                        log.debug("type is Calendar");
                        if(thisParam == null){
                            s.setNull(i+1,Types.DATE);
                        }
                        else{
                            // A Calendar is turned into a Date and then into epoch milliseconds,
                            // and is bound as a DATE like the branch above.
                            s.setDate(i+1,new java.sql.Date(((java.util.Calendar)thisParam).getTime().getTime()));
                        }
                    }
                    else{
                        log.debug("Unknown type, setting as object");
                        s.setObject(i+1,thisParam);
                    }
                }
            }
            // Timeout and row limit are set after binding, with the same positive-only rule as the
            // plain-SQL overload.
            if(timeout > 0){
                s.setQueryTimeout(timeout);
            }
            if(maxrows > 0){
                s.setMaxRows(maxrows);
            }
            long beginTime = System.currentTimeMillis();
            s.executeUpdate();
            long endTime = System.currentTimeMillis();
            if (log.isDebugEnabled()) {
                log.debug("completed update run in (milliseconds): " + format.get().format(endTime - beginTime) +
                         " and statement was :" + statement
                    );
            }
        }
        finally{
            close(s);
        }
    }

    /**
     * Queues every string as one batch on a single Statement and runs them with one executeBatch
     * call, with no timeout or row limit applied.
     */
    public static void runUpdateStatements(Connection conn, String[] statementStrings)
            throws SQLException {
        Statement statement = null;
        try{
            statement = conn.createStatement();
            // The timing here also covers the addBatch loop, not only executeBatch.
            long beginTime = System.currentTimeMillis();
            for(int i=0;i<statementStrings.length;i++){
                statement.addBatch(statementStrings[i]);
            }
            statement.executeBatch();
            long endTime = System.currentTimeMillis();
            if (log.isDebugEnabled()) {
                // At debug level each statement is logged on its own line after the elapsed time.
                log.debug("update run took (milliseconds): " + format.get().format(endTime - beginTime));
                log.debug("statements were :");
                for(int i=0;i<statementStrings.length;i++){
                    log.debug(statementStrings[i]);
                }
            }
        }
        finally{
            close(statement);
        }
    }
}

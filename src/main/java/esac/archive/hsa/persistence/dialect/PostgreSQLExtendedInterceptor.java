/*
 * Rewrites the SQL that Hibernate is about to prepare, turning calls to the custom function names
 * into real PostgreSQL text. onPrepareStatement loops and, on each pass, hands the statement to
 * the method for the first matching name; that method rewrites one call and returns the new
 * string. Access calls become stored-procedure calls qualified with the table alias found after
 * "from", and the key column is added to any group by. contains and overlaps become pgSphere
 * operators, and the distance calls become a distance expression against an spoint literal. A
 * malformed call raises IllegalStateException through throwError.
 */
package esac.archive.hsa.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;

public class PostgreSQLExtendedInterceptor extends EmptyInterceptor implements Interceptor {

	/**
     * Unique identifier for serialization.
     */
    private static final long serialVersionUID = -1842642240524151873L;

    
    /**
     * Logging object.
     */
    private static Log log = LogFactory.getLog(PostgreSQLExtendedInterceptor.class);

    
    /**
     * Hibernate passes each statement's SQL here and prepares the returned string instead; a null
     * input is returned as null.
     */
    public final String onPrepareStatement(String sql)
    {
        log.debug("Into PostgreSQLExtendedInterceptor.onPrepareStatement("+sql+")");
        
        String outputSql = sql;

        if (outputSql == null)
            return null;
        // Each pass rewrites one call. The loop ends only when none of the eight names followed by
        // "(" remains in the text.
        boolean functionsInsideSql = true;
        
        while(functionsInsideSql){
       
        // Order matters because some names contain others. "max_track_version_product_has_access("
        // is tested before "product_has_access(", and each archived_ form before its observation_
        // form, so the longer name is never matched by the shorter one.
        if (outputSql.contains(DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = prepareMaxTrackVersionProductHasAccessStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = prepareProductHasAccessStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = prepareArchivedObservationHasAccessStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = prepareObservationHasAccessStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.CONTAINS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = preparePgSPhereContainsStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.OVERLAPS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = preparePgSphereOverlapsStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = preparePgSphereArchivedObservationDistanceEquatorialStatement(outputSql);
        else if (outputSql.contains(DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST))
            outputSql = preparePgSphereObservationDistanceEquatorialStatement(outputSql);
        else functionsInsideSql = false;
        }
        return outputSql;
    }
    
    /**
     * Both distance names share one rewrite and differ only in the name that is matched.
     */
    private final String preparePgSphereObservationDistanceEquatorialStatement(String sql){
        log.debug("Into PgSphereInterceptor.preparePgSphereObservationDistanceEquatorialStatement("+sql+")");
        return prepareTwoParameterOperatorStatement(sql,DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME,DialectKeywords.PG_SPHERE_DISTANCE_OPERATOR );
    }
    
    private final String preparePgSphereArchivedObservationDistanceEquatorialStatement(String sql){
        log.debug("Into PgSphereInterceptor.preparePgSphereArchivedObservationDistanceEquatorialStatement("+sql+")");
        return prepareTwoParameterOperatorStatement(sql,DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME,DialectKeywords.PG_SPHERE_DISTANCE_OPERATOR );
    }

    /**
     * Replaces the call with the product access procedure, then makes sure hcss_urn, qualified
     * when an alias is found, is in any group by.
     */
    private String prepareProductHasAccessStatement(String sql){
        log.debug("Into PostgreSQLExtendedInterceptor.prepareProductHasAccessStatement("+sql+")");
        String outputSql = prepareHasAccessStoredProcedureStatement(sql,DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME,DialectKeywords.PRODUCT_HAS_ACCESS_STORED_PROCEDURE);
        outputSql = addColumnToGroupBy (outputSql, DialectKeywords.PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN, DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME);
        return outputSql;
    }
    
    /**
     * Same as the product case, but the alias is looked up for the hsa.v_max_track_version_product
     * view.
     */
    private String prepareMaxTrackVersionProductHasAccessStatement(String sql){
        log.debug("Into PostgreSQLExtendedInterceptor.prepareMaxTrackVersionProductHasAccessStatement("+sql+")");
        String outputSql = prepareHasAccessStoredProcedureStatement(sql,DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME,DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_STORED_PROCEDURE);
        outputSql = addColumnToGroupBy (outputSql, DialectKeywords.PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN, DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME);
        return outputSql;
    }
    
    /**
     * Alias comes from hsa.v_active_observation; the column forced into group by is
     * observation_oid.
     */
    private String prepareObservationHasAccessStatement(String sql){
        log.debug("Into PostgreSQLExtendedInterceptor.prepareObservationHasAccessStatement("+sql+")");
        String outputSql = prepareHasAccessStoredProcedureStatement(sql,DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME,DialectKeywords.OBSERVATION_HAS_ACCESS_STORED_PROCEDURE);
        outputSql = addColumnToGroupBy (outputSql, DialectKeywords.OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN, DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME);
        return outputSql;
    }
    
    /**
     * Alias comes from the hsa.observation table rather than the active-observation view.
     */
    private String prepareArchivedObservationHasAccessStatement(String sql){
        log.debug("Into PostgreSQLExtendedInterceptor.prepareArchivedObservationHasAccessStatement("+sql+")");
        String outputSql = prepareHasAccessStoredProcedureStatement(sql,DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME,DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_STORED_PROCEDURE);
        outputSql = addColumnToGroupBy (outputSql, DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN, DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME);
        return outputSql;
    }
    
    /**
     * overlaps(a,b) must be compared with true; it becomes the pgSphere " && " operator, negated
     * when the comparison is "<>true".
     */
    private final String preparePgSphereOverlapsStatement(String sql)
    {
        log.debug("Into PgSphereInterceptor.preparePgSphereOverlapsStatement("+sql+")");
        return prepareTwoParameterBooleanOperatorStatement(sql,DialectKeywords.OVERLAPS_FUNCTION_NAME,DialectKeywords.PG_SPHERE_OVERLAPS_OPERATOR);
    }

    /**
     * contains(a,b) is rewritten the same way as overlaps, but with the " ~ " operator.
     */
    private final String preparePgSPhereContainsStatement(String sql)
    {
        log.debug("Into PgSphereInterceptor.preparePgSPhereContainsStatement("+sql+")");
        return prepareTwoParameterBooleanOperatorStatement(sql,DialectKeywords.CONTAINS_FUNCTION_NAME,DialectKeywords.PG_SPHERE_CONTAINS_OPERATOR);
    }
    
    /**
     * Prepare HQL has_access operator with a stored procedure call.
     * @param sql The original sql statement
     * @param hqlOperator the hql operator to look for.
     * @param sqlOperator the sql operator to be replaced with
     * @return outputSql
     */
    
    private String prepareHasAccessStoredProcedureStatement (String sql, String hqlOperator, String sqlOperator)
    {
        log.debug("Into PostgreSQLExtendedInterceptor.prepareHasAceessStoredProcedureStatement("+sql+","+hqlOperator+","+sqlOperator+")");
        // The alias comes back already joined with its column, for example "p0_.hcss_urn". It is
        // null when the table is not found, and the unqualified prefix is then used.
        String tableAlias = getTableAliasInSQL(sql,hqlOperator);
        log.debug("tableAlias: ["+tableAlias+"]");
        String newSqlOperator = sqlOperator;
        if(tableAlias != null){  
            log.debug("sqlOperator: ["+sqlOperator+"]");
            // The placeholder column in the prefix is swapped for the qualified alias. For
            // example, "hsa.user_has_access_to_product(hcss_urn," with alias "p0_.hcss_urn"
            // becomes "hsa.user_has_access_to_product(p0_.hcss_urn,".
            if(sqlOperator.indexOf(DialectKeywords.PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN)!= -1){
                newSqlOperator = sqlOperator.replace(DialectKeywords.PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN, tableAlias);
                log.debug("New sqlOperator: ["+newSqlOperator+"]");
            }
            else if (sqlOperator.indexOf(DialectKeywords.OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN)!= -1){
                newSqlOperator = sqlOperator.replace(DialectKeywords.OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN, tableAlias);
                log.debug("New sqlOperator: ["+newSqlOperator+"]");
            }
        }
        
        int hasAccessStartIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);
        int operatorStringSize = hqlOperator.length()+DialectKeywords.OPEN_EXPR_LIST.length();
        int tagsToBeClosed = 0;
        int containsEndIndex = 0;
        
        // The scan starts just after "(" and counts nested parentheses, so the first ")" at depth
        // zero closes the call. For "product_has_access(f(x))", the ")" after x drops the depth to
        // zero and the next ")" ends the call.
        for (int i= (hasAccessStartIndex+ operatorStringSize); i< sql.length(); i++) {
            char character = sql.charAt(i);
            if(character == '(') tagsToBeClosed++;
            else if (character == ')' && tagsToBeClosed == 0){
                containsEndIndex = i;
                break;
            }else if (character == ')')
                tagsToBeClosed--;
        }
        
        // The end index stays 0 when no closing parenthesis is found, so a call without ")" is
        // rejected.
        if (containsEndIndex == 0)
            throwError("expected "+hqlOperator+"(?1)");
        
        // The parameter starts after the "(". For example, "product_has_access(abc)" with alias
        // p0_ becomes "hsa.user_has_access_to_product(p0_.hcss_urn,'abc')".
        String parameter = sql.substring(hasAccessStartIndex + operatorStringSize, containsEndIndex);
        log.debug("Parameter ["+parameter+"]");
        if (parameter.length() == 0)
            throwError("invalid parameters to " + hqlOperator + "(?1)");
        
        // The old text runs from the function name through its closing ")". String.replace swaps
        // every identical occurrence, so repeated identical calls are rewritten together.
        String oldSqlText = sql.substring( hasAccessStartIndex, containsEndIndex + 1);
        // The parameter is wrapped in single quotes as a string literal, and ")" closes the
        // parenthesis left open by the prefix.
        String newSqlText = new StringBuilder().append(newSqlOperator).append(DialectKeywords.SINGLE_QUOTES).append(parameter).append(DialectKeywords.SINGLE_QUOTES).append(DialectKeywords.CLOSE_EXPR_LIST).toString();
        log.debug("Before any change ["+sql+"]");
        log.debug("Replace ["+oldSqlText+"] with ["+newSqlText+"]");

        String outputSql = sql.replace(oldSqlText, newSqlText);
        log.debug("Returning ["+outputSql+"]");

        return outputSql;
       
    }
    
    /**
     * Returns "alias.column" for the table tied to one of the four access functions. It returns
     * null when there is no lowercase "from ", when the table name followed by a space is absent,
     * or when the function is any other name. For example, "... from hsa.product p0_ where ..."
     * gives "p0_.hcss_urn".
     */
    private String getTableAliasInSQL (String sql, String functionName){
        log.debug("Into getProductTableAliasInSQL function.");
        String alias = null;
        // Only a lowercase "from " is recognised. The alias is the text between the table name's
        // trailing space and the next space or comma, or the end of the statement.
        int fromIdx = sql.indexOf("from ");
        log.debug("fromIdx ["+fromIdx+"]");
        if (fromIdx != -1){
            if (functionName.equals(DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME)){
                int hsaProductIdx = sql.indexOf("hsa.product ");
                log.debug("hsaProductIdx ["+hsaProductIdx+"]");
                if (hsaProductIdx != -1){
                    // Splitting on a space or comma stops at the alias's end, so the text "p0_,
                    // hsa.x" yields "p0_".
                    alias = sql.substring(hsaProductIdx+"hsa.product ".length()).split("[ ,]")[0];
                    alias = alias + ".hcss_urn";
                    log.debug("alias ["+alias+"]");
                }
            }else if(functionName.equals(DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME)){
                int hsaMaxTrackIdx = sql.indexOf("hsa.v_max_track_version_product ");
                log.debug("hsaMaxTrackIdx ["+hsaMaxTrackIdx+"]");
                if (hsaMaxTrackIdx != -1){
                    alias = sql.substring(hsaMaxTrackIdx+"hsa.v_max_track_version_product ".length()).split("[ ,]")[0];
                    alias = alias + ".hcss_urn";
                    log.debug("alias ["+alias+"]");
                }
            } else if(functionName.equals(DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME)){
                int hsaObservationIdx = sql.indexOf("hsa.v_active_observation ");
                log.debug("hsaObservationIdx ["+hsaObservationIdx+"]");
                if (hsaObservationIdx != -1){
                    alias = sql.substring(hsaObservationIdx+"hsa.v_active_observation ".length()).split("[ ,]")[0];
                    alias = alias + ".observation_oid";
                    log.debug("alias ["+alias+"]");
                }
            }else if(functionName.equals(DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME)){
                // The archived variant matches the base table, while the non-archived one matches
                // the active-observation view.
                int hsaObservationIdx = sql.indexOf("hsa.observation ");
                log.debug("hsaObservationIdx ["+hsaObservationIdx+"]");
                if (hsaObservationIdx != -1){
                    alias = sql.substring(hsaObservationIdx+"hsa.observation ".length()).split("[ ,]")[0];
                    alias = alias + ".observation_oid";
                    log.debug("alias ["+alias+"]");
                }
            }
        }
        return alias;
        
    }

    
    /**
     * Prepeare HQL two parameter boolean operator statement.
     */
    
    private final String prepareTwoParameterBooleanOperatorStatement (String sql, String hqlOperator, String sqlOperator){
        log.debug("Into PgSphereInterceptor.prepareTwoParameterBooleanOperatorStatement("+sql+","+hqlOperator+","+sqlOperator+")");
        
        // Only the first "name(" is handled per call; the loop in onPrepareStatement picks up any
        // later ones.
        int startOfOperatorIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);
        int operatorStringSize = hqlOperator.length()+DialectKeywords.OPEN_EXPR_LIST.length();
        
        // we have to take care of opened parenthesis, so in case there is more
        // than one pair, we have to be sure that we are closing all of them.
        int parenthesisToBeClosed = 0;
        int startOfClosingParenthesisForOperatorIndex = 0;
        
        // In case the sql expression contains spatial point expression, we
        // should ignore them on reteriving the two parameters related to
        // boolean operator.
        int commaPosition = -1;

        // Looking for closing parenthesis for hql operator in the sql sentence
        for (int i = startOfOperatorIndex+ operatorStringSize; i < sql.length(); i++)
        {
            char character = sql.charAt(i);
           
            // Depth rises on "(", so commas and ")" inside nested expressions, such as a point
            // constructor, do not split or end the call.
            if (character == '(')
            {
                parenthesisToBeClosed++;
                continue;
            }
            else if(character == ',' && parenthesisToBeClosed == 0)
            {
                // The last comma at depth zero wins. With more than two top-level arguments, the
                // earlier ones end up inside the first parameter.
                commaPosition = i;
                continue;
            }

            // A ")" at depth zero ends the call; the index stays 0 if none is found.
            if (character == ')' && parenthesisToBeClosed == 0)
            {
                startOfClosingParenthesisForOperatorIndex = i;
                break;
            }
            else if (character == ')')
                parenthesisToBeClosed--;
        }
        
        // Check for operator
        // Part of the sentence that contains the hql operator.
        String restOfSqlSentence = sql.substring(startOfClosingParenthesisForOperatorIndex).trim();
        log.debug("Look for true of false here!["+restOfSqlSentence+"]");

        
        // The text from the call's own ")" must start with ")=true" or ")<>true"; for
        // "contains(a,b)=true" it starts ")=true". If no ")" was found the index is 0, so the
        // statement's start is tested instead and normally fails.
        boolean trueStatement = true;
        if (restOfSqlSentence.startsWith(DialectKeywords.BOOLEAN_FALSE_OPERATOR))
           trueStatement = false;
        else if (restOfSqlSentence.startsWith(DialectKeywords.BOOLEAN_TRUE_OPERATOR))
           trueStatement = true;
        else
            throwError("expected ["+hqlOperator+"(?1,?2"+DialectKeywords.BOOLEAN_TRUE_OPERATOR+"] or "+hqlOperator+"(?1,?2"+DialectKeywords.BOOLEAN_FALSE_OPERATOR+"]");       
        

        // This runs after the true/false test, so a call that lacks both the comma and the
        // comparison reports the comparison error.
        if (commaPosition == -1)
            throwError("expected ',' in "+hqlOperator+"(?1,?2)");

     // Get parameter value
        String firstParameter = sql.substring(startOfOperatorIndex + operatorStringSize, commaPosition);
        String secondParameter = sql.substring(commaPosition + 1, startOfClosingParenthesisForOperatorIndex);
        log.debug("Parameters ["+firstParameter+"] ["+secondParameter+"]");
        if ((firstParameter.length() == 0) || (secondParameter.length() == 0))
            throwError("invalid parameters to " + hqlOperator + "(?1,?2)");
        
        // The old sql text is the hql operator with parameters.
        String oldSqlText;
        // The old text spans from the name through ")=true" (6 characters) or ")<>true" (7
        // characters), so the comparison is removed along with the call.
        if(trueStatement)
            oldSqlText = sql.substring(startOfOperatorIndex, startOfClosingParenthesisForOperatorIndex+DialectKeywords.BOOLEAN_TRUE_OPERATOR.length());
        else
            oldSqlText = sql.substring(startOfOperatorIndex, startOfClosingParenthesisForOperatorIndex+DialectKeywords.BOOLEAN_FALSE_OPERATOR.length());

        // the second part use the prepared sql operator. New sql operator.
        StringBuilder newSqlText = new StringBuilder();
        // For example, "contains(a,b)=true" becomes "(a ~ b)", and "overlaps(a,b)<>true" becomes "
        // not (a && b)".
        if(!trueStatement)
            newSqlText.append(DialectKeywords.NOT_OPERATOR);
        newSqlText.append(DialectKeywords.OPEN_EXPR_LIST);
        newSqlText.append(firstParameter);
        newSqlText.append(sqlOperator);
        newSqlText.append(secondParameter);
        newSqlText.append(DialectKeywords.CLOSE_EXPR_LIST);
        
        log.debug("Replace ["+oldSqlText+"] with ["+newSqlText+"]");
        
        // Every identical occurrence of the old text is replaced in one step.
        String outputSql = sql.replace(oldSqlText, newSqlText);
        log.debug("Returning ["+outputSql+"]");
        
        return outputSql;
    }
    
    /**
     * Prepare HQL two parameter operator statement.
     */
    
    private final String prepareTwoParameterOperatorStatement (String sql, String hqlOperator, String sqlOperator){
        log.debug("Into PgSphereInterceptor.prepareTwoParameterOperatorStatement("+sql+","+hqlOperator+","+sqlOperator+")");
        
        int containsStartIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);
        int operatorStringSize = hqlOperator.length()+DialectKeywords.OPEN_EXPR_LIST.length();
        // we have to take care of opened parenthesis, so in case there is more
        // than one pair, we have to be sure that we are closing all of them.
        int tagsToBeClosed = 0;
        int containsEndIndex = 0;
        // Only a comma outside nested parenthesis separates the two parameters.
        int commaPosition = -1;
        // This is the same depth-aware scan as the boolean variant, but no comparison is expected
        // after the call. The last top-level comma still separates the two parameters.
        for (int i= (containsStartIndex + operatorStringSize); i< sql.length(); i++) {
            char character = sql.charAt(i);
            if(character == '(') tagsToBeClosed++;
            else if (character == ',' && tagsToBeClosed == 0){
                commaPosition = i;
            }else if (character == ')' && tagsToBeClosed == 0){
                containsEndIndex = i;
                break;
            }else if (character == ')')
                tagsToBeClosed--;
        }
        
        // A missing closing parenthesis or a missing top-level comma aborts the rewrite before any
        // substring is taken.
        if (containsEndIndex == 0)
            throwError("expected "+hqlOperator+"(?1,?2)");
        if (commaPosition == -1)
            throwError("expected ',' in "+hqlOperator+"(?1,?2)");
        
        String firstParameter = sql.substring(containsStartIndex + operatorStringSize, commaPosition);
        String secondParameter = sql.substring(commaPosition + 1, containsEndIndex);
        log.debug("Parameters ["+firstParameter+"] ["+secondParameter+"]");
        if ((firstParameter.length() == 0) || (secondParameter.length() == 0))
            throwError("invalid parameters to " + hqlOperator + "(?1,?2)");
        
        String oldSqlText = sql.substring( containsStartIndex, containsEndIndex + 1);
        // For example, "observation_distance(10.5,20)" becomes "(position <->
        // spoint'(10.5d,20d)')". Both parameters are marked as degrees inside an spoint literal.
        String newSqlText = new StringBuilder().append(DialectKeywords.OPEN_EXPR_LIST).append(sqlOperator).append("spoint").append(DialectKeywords.SINGLE_QUOTES).append(DialectKeywords.OPEN_EXPR_LIST).append(firstParameter).append(DialectKeywords.PG_SPHERE_DEGREES).append(DialectKeywords.COMMA_CHARACTER).append(secondParameter).append(DialectKeywords.PG_SPHERE_DEGREES).append(DialectKeywords.CLOSE_EXPR_LIST).append(DialectKeywords.SINGLE_QUOTES).append(DialectKeywords.CLOSE_EXPR_LIST).toString();
        log.debug("Replace ["+oldSqlText+"] with ["+newSqlText+"]");

        String outputSql = sql.replace(oldSqlText, newSqlText);
        log.debug("Returning ["+outputSql+"]");

        return outputSql;
    }
    
    /**
     * For example, with alias "p0_.hcss_urn", "... group by p0_.name" becomes "... group by
     * p0_.hcss_urn, p0_.name". A statement without a lowercase " group by " is returned unchanged.
     */
    private String addColumnToGroupBy (String sql, String columnName, String functionName){
        String outputSql = sql;
        // The column is grouped under the alias that the access call uses, so a join stays unambiguous.
        String tableAlias = getTableAliasInSQL(sql, functionName);
        if (tableAlias != null)
            columnName = tableAlias;
        String groupByString = DialectKeywords.GROUP_BY;
        if (outputSql.contains(groupByString)){
            int indexOfGroupBy = outputSql.indexOf(groupByString);
            // The search runs from the group by keyword to the end of the text, so the column
            // appearing anywhere after it counts as present and nothing is inserted.
            int indexOfColumnName = outputSql.indexOf(columnName, indexOfGroupBy);
            if (indexOfColumnName == -1)
                outputSql = outputSql.substring(0, indexOfGroupBy + groupByString.length()) + columnName
                        + DialectKeywords.COMMA_CHARACTER + DialectKeywords.SPACE_CHARACTER + outputSql.substring(indexOfGroupBy + groupByString.length());
        }
        return outputSql;
    }
    
    /**
     * The IllegalStateException propagates out of onPrepareStatement, so the statement is not
     * prepared.
     */
    protected final void throwError(String message)
    {
        throw new IllegalStateException(message);
    }
    
}

/*
 * Holds the string constants that the dialect and the interceptor share. These are the function
 * names registered for HQL and the text fragments used both to find those calls in SQL and to
 * build their replacements. The fragments are matched and joined literally, so their spacing and
 * case matter.
 */
package esac.archive.hsa.persistence.dialect;

public final class DialectKeywords 
{

    /**
     * To prevent any instantiation. 
     */
    protected DialectKeywords()
    {
        // The constructor always throws, so the class is used only through its static fields.
        throw new UnsupportedOperationException();
    }
    
    /**
     * User defined function keyword. Used to identify function available in
     * HQL/SQL. 
     */
    public static final String CONTAINS_FUNCTION_NAME = "contains";
    public static final String OVERLAPS_FUNCTION_NAME = "overlaps";
    public static final String PRODUCT_HAS_ACCESS_FUNCTION_NAME = "product_has_access";
    /**
     * Each stored-procedure prefix ends with an unqualified key column and a comma. The
     * interceptor may swap that column for an alias-qualified one, then appends the quoted
     * argument and ")".
     */
    public static final String PRODUCT_HAS_ACCESS_STORED_PROCEDURE = "hsa.user_has_access_to_product(hcss_urn,";
    public static final String MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME = "max_track_version_product_has_access";
    /**
     * Same prefix as the plain product access function, so both names end in the same procedure
     * call.
     */
    public static final String MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_STORED_PROCEDURE = "hsa.user_has_access_to_product(hcss_urn,";
    /**
     * Besides naming the column added to a group by, this text is what the interceptor searches
     * for in a prefix when replacing the column with an alias.
     */
    public static final String PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN = "hcss_urn";
    
    public static final String OBSERVATION_HAS_ACCESS_FUNCTION_NAME = "observation_has_access";
    public static final String OBSERVATION_HAS_ACCESS_STORED_PROCEDURE = "hsa.user_has_access_to_observation(observation_oid,";
    public static final String OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN = "observation_oid";
    
    public static final String ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME = "archived_observation_has_access";
    public static final String ARCHIVED_OBSERVATION_HAS_ACCESS_STORED_PROCEDURE = "hsa.user_has_access_to_observation(observation_oid,";
    public static final String ARCHIVED_OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN = "observation_oid";
    
    public static final String OBSERVATION_DISTANCE_FUNCTION_NAME = "observation_distance";
    public static final String ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME = "archived_observation_distance";
    
    /**
     * The function names are matched with this appended, so a name not directly followed by "(" is
     * left alone.
     */
    public static final String OPEN_EXPR_LIST = "(";
    public static final String CLOSE_EXPR_LIST = ")";
    
    
    /**
     * These pgSphere operators are padded with spaces because they are placed between two
     * operands.
     */
    public static final String PG_SPHERE_CONTAINS_OPERATOR = " ~ ";
    public static final String PG_SPHERE_OVERLAPS_OPERATOR = " && ";
    /**
     * Appended to each coordinate inside an spoint literal to mark it as degrees.
     */
    public static final String PG_SPHERE_DEGREES = "d";
    public static final String SINGLE_QUOTES = "'";
    
    /**
     * These must follow the call's own closing parenthesis exactly, with no spaces, for example
     * "contains(a,b)=true".
     */
    public static final String BOOLEAN_TRUE_OPERATOR = ")=true";
    public static final String BOOLEAN_FALSE_OPERATOR = ")<>true";
    public static final String NOT_OPERATOR = " not ";
    public static final String GROUP_BY = " group by ";
    public static final String SPACE_CHARACTER = " ";
    public static final String COMMA_CHARACTER = ",";
    
    /**
     * An spoint literal is appended after this; "position" is not qualified with any table alias.
     */
    public static final String PG_SPHERE_DISTANCE_OPERATOR = "position <-> ";
    
}

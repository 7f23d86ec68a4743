/*
 * Registers eight custom functions on Hibernate's PostgreSQL dialect so that HQL queries can use
 * them and know their result types. Each is rendered into SQL under its own name, and those names
 * followed by "(" are exactly what PostgreSQLExtendedInterceptor searches for and rewrites.
 */
package esac.archive.hsa.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.type.StandardBasicTypes;

@SuppressWarnings("deprecation")
public class PostgreSQLExtendedDialect extends PostgreSQLDialect 
{
    /**
     * Logging object.
     */
    private static Log log = LogFactory.getLog(PostgreSQLExtendedDialect.class);

    /**
     * Registration happens in the constructor, so the functions exist as soon as Hibernate creates
     * the dialect.
     */
    public PostgreSQLExtendedDialect() {
        log.debug("Loading PostgreSQLExtendedDialect()...");

        // The four access functions take one argument and return BOOLEAN. The template writes the
        // name with ?1 replaced by the rendered argument, so "product_has_access(x)" survives into
        // the SQL.
        registerFunction(DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME , new SQLFunctionTemplate(StandardBasicTypes.BOOLEAN, DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME+"(?1)"));
        registerFunction(DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME , new SQLFunctionTemplate(StandardBasicTypes.BOOLEAN, DialectKeywords.MAX_TRACK_VERSION_PRODUCT_HAS_ACCESS_FUNCTION_NAME+"(?1)"));
        registerFunction(DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME , new SQLFunctionTemplate(StandardBasicTypes.BOOLEAN, DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME+"(?1)"));
        registerFunction(DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME , new SQLFunctionTemplate(StandardBasicTypes.BOOLEAN, DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME+"(?1)"));
        // contains and overlaps render as name(arguments). The interceptor then requires two
        // arguments and a following "=true" or "<>true".
        registerFunction(DialectKeywords.CONTAINS_FUNCTION_NAME , new StandardSQLFunction(DialectKeywords.CONTAINS_FUNCTION_NAME, StandardBasicTypes.BOOLEAN));
        registerFunction(DialectKeywords.OVERLAPS_FUNCTION_NAME, new StandardSQLFunction(DialectKeywords.OVERLAPS_FUNCTION_NAME, StandardBasicTypes.BOOLEAN));
        // The two distance functions take two arguments and are typed as DOUBLE.
        registerFunction(DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME , new SQLFunctionTemplate(StandardBasicTypes.DOUBLE, DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME+"(?1,?2)"));
        registerFunction(DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME , new SQLFunctionTemplate(StandardBasicTypes.DOUBLE, DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME+"(?1,?2)"));
       
    }
}

/*
 * Calls the interceptor's onPrepareStatement directly on SQL strings, with no database, and
 * compares the rewritten text exactly, spaces included. It covers contains and overlaps becoming
 * pg_sphere operators through their =true or <>true suffix, nested parentheses inside arguments,
 * observation_distance becoming a distance ordering, a boolean function without a comparison being
 * refused, and access functions bound to the alias of the table they check.
 */
package esac.archive.hsa.persistence.dialect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rewrites of the pseudo-functions, on SQL as Hibernate writes it.
 */
public class PostgreSQLExtendedInterceptorTest {

    private final PostgreSQLExtendedInterceptor interceptor = new PostgreSQLExtendedInterceptor();

    @Test
    public void booleanFormsBecomePgSphereOperators() {
        // contains(a, b)=true becomes (a ~ b) and overlaps(a, b)<>true becomes not (a && b); the
        // extra spaces come from the rewrite and must match exactly.
        assertEquals("select * from t where (a.fov ~  a.position)",
                interceptor.onPrepareStatement("select * from t where contains(a.fov, a.position)=true"));
        assertEquals("select * from t where  not (a.fov &&  b.fov)",
                interceptor.onPrepareStatement("select * from t where overlaps(a.fov, b.fov)<>true"));
    }

    @Test
    public void nestedParenthesesStayInsideTheirParameter() {
        // Only the comma at the outer level splits the two arguments; the commas inside
        // scircle(spoint(1,2),3) stay in the first one.
        assertEquals("where (scircle(spoint(1,2),3) ~ spoint(1,2))",
                interceptor.onPrepareStatement("where contains(scircle(spoint(1,2),3),spoint(1,2))=true"));
        // observation_distance(x, y) becomes position <-> spoint'(xd,yd)', here with abs(-10.5)
        // and -20 as degrees.
        assertEquals("order by (position <-> spoint'(abs(-10.5)d,-20d)')",
                interceptor.onPrepareStatement("order by observation_distance(abs(-10.5),-20)"));
    }

    @Test(expected = IllegalStateException.class)
    public void booleanFunctionWithoutComparisonIsRejected() {
        interceptor.onPrepareStatement("select * from t where contains(a.fov, a.position)");
    }

    @Test
    public void accessFunctionsTakeTheAliasOfTheirTable() {
        assertEquals("select p0_.hcss_urn from hsa.product p0_ where hsa.user_has_access_to_product(p0_.hcss_urn,'jdoe')",
                interceptor.onPrepareStatement(
                        "select p0_.hcss_urn from hsa.product p0_ where product_has_access(jdoe)"));
        // With two tables in the from clause, product_has_access still takes the product table's
        // alias p0_.
        assertEquals("select 1 from hsa.product p0_, hsa.observation o1_ where hsa.user_has_access_to_product(p0_.hcss_urn,'jdoe')",
                interceptor.onPrepareStatement("select 1 from hsa.product p0_, hsa.observation o1_ where product_has_access(jdoe)"));
        assertEquals("select hsa.user_has_access_to_product(p0_.hcss_urn,'jdoe') from hsa.product p0_",
                interceptor.onPrepareStatement("select product_has_access(jdoe) from hsa.product p0_"));
        assertEquals("select 1 from hsa.v_max_track_version_product v where hsa.user_has_access_to_product(v.hcss_urn,'jdoe')",
                interceptor.onPrepareStatement(
                        "select 1 from hsa.v_max_track_version_product v where max_track_version_product_has_access(jdoe)"));
        assertEquals("select 1 from hsa.observation o where hsa.user_has_access_to_observation(o.observation_oid,'jdoe')",
                interceptor.onPrepareStatement(
                        "select 1 from hsa.observation o where archived_observation_has_access(jdoe)"));
        // Without a known table, the observation check uses the bare observation_oid column.
        assertEquals("select 1 from other where hsa.user_has_access_to_observation(observation_oid,'jdoe')",
                interceptor.onPrepareStatement("select 1 from other where observation_has_access(jdoe)"));
    }
}

/*
 * Runs native SQL that uses the access pseudo-functions against real tables and views. One
 * observation and its product get an end date one day ahead and another an end date one day back.
 * For the first, every function counts the row once for "observer" and not at all for "stranger",
 * and the grouped forms give the same answer as a boolean. For the second, a stranger sees the
 * row.
 */
package esac.archive.hsa.persistence.dialect;

import static org.junit.Assert.assertEquals;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservationProduct;
import esac.archive.hsa.persistence.model.Product;

import java.util.Date;

import org.junit.Test;

/**
 * The access pseudo-functions in SQL, rewritten into the database's access functions: a private
 * observation and its product are open to their observer only, a public one to everybody.
 */
public class AccessCheckTest extends DatabaseTestCase {

    /**
     * Counts the rows of a native query that binds its one named parameter, :value, to a URN or an
     * observation id.
     */
    private int count(String sql, String value) {
        return session().createNativeQuery(sql).setParameter("value", value).list().size();
    }

    private void storeObservationWithProduct(String observationId, String urn, Date propEnd) {
        Observation observation = observation(observationId, 1, instrument("PACS"), observingMode(urn), propEnd);
        Product product = new Product();
        product.setHcssUrn(urn);
        // The max-track flag is set so the product also shows up in the max-track-version view
        // queried below.
        product.setIsMaxHcssTrackVersion(true);
        session().save(product);
        session().save(new ObservationProduct(product, observation, "path"));
    }

    @Test
    public void privateDataIsOpenToItsObserverOnly() {
        // 86400000 ms is one day, so this end date lies in the future.
        storeObservationWithProduct("1342000011", "urn:private", new Date(System.currentTimeMillis() + 86400000L));
        // The flush writes the session's pending rows so the native queries can see them.
        session().flush();
        String product = "select p.hcss_urn from hsa.product p where p.hcss_urn = :value and ";
        String maxTrack = "select v.hcss_urn from hsa.v_max_track_version_product v where v.hcss_urn = :value and ";
        String active = "select v.observation_oid from hsa.v_active_observation v where v.observation_id = :value and ";
        String archived = "select o.observation_oid from hsa.observation o where o.observation_id = :value and ";
        for (String user : new String[] { "observer", "stranger" }) {
            int expected = user.equals("observer") ? 1 : 0;
            // The user name goes into the SQL unquoted as the pseudo-function's argument; the
            // rewrite turns it into a quoted string.
            assertEquals(expected, count(product + "product_has_access(" + user + ")", "urn:private"));
            assertEquals(expected, count(maxTrack + "max_track_version_product_has_access(" + user + ")", "urn:private"));
            assertEquals(expected, count(active + "observation_has_access(" + user + ")", "1342000011"));
            assertEquals(expected, count(archived + "archived_observation_has_access(" + user + ")", "1342000011"));
            // In a grouped query the access check needs the product's URN among the grouped columns.
            assertEquals(expected == 1, session().createNativeQuery("select product_has_access(" + user + ") from hsa.product p "
                    + "where p.hcss_urn = :value group by p.location order by p.location").setParameter("value", "urn:private").uniqueResult());
            // Joined to its products, the observation's key is grouped under its own alias.
            assertEquals(expected == 1, session().createNativeQuery("select archived_observation_has_access(" + user + ") from hsa.observation o "
                    + "join hsa.observation_product op on op.observation_oid = o.observation_oid where o.observation_id = :value "
                    + "group by o.observation_id").setParameter("value", "1342000011").uniqueResult());
        }
    }

    @Test
    public void publicDataIsOpenToEverybody() {
        // An end date a day in the past makes the data open, so even the stranger gets one row.
        storeObservationWithProduct("1342000012", "urn:public", new Date(System.currentTimeMillis() - 86400000L));
        session().flush();
        assertEquals(1, count("select p.hcss_urn from hsa.product p where p.hcss_urn = :value and product_has_access(stranger)", "urn:public"));
        assertEquals(1, count("select o.observation_oid from hsa.observation o where o.observation_id = :value "
                + "and archived_observation_has_access(stranger)", "1342000012"));
    }
}

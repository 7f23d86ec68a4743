/*
 * Stores two observations 30 degrees apart in longitude at the same latitude, each with a
 * one-degree circle and a triangle around its position. It reads them back through the active
 * observation view to check that the pg_sphere user types map both ways. The same rows then answer
 * HQL using contains, overlaps and observation_distance. A further test checks that unset geometry
 * columns read back as null.
 */
package esac.archive.hsa.persistence.dialect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservingMode;
import esac.archive.hsa.persistence.model.VActiveObservation;
import esac.archive.hsa.persistence.model.pgSphereMapper.Scircle;
import esac.archive.hsa.persistence.model.pgSphereMapper.ScircleType;
import esac.archive.hsa.persistence.model.pgSphereMapper.Spoint;
import esac.archive.hsa.persistence.model.pgSphereMapper.Spoly;
import esac.archive.hsa.persistence.model.pgSphereMapper.SpolyType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.hibernate.type.CustomType;
import org.junit.Test;

/**
 * pgSphere columns through the user types, and the HQL pseudo-functions that the interceptor
 * rewrites into pg_sphere operators.
 */
public class SkyGeometryTest extends DatabaseTestCase {

    /**
     * Set by storeTwoObservations: near sits at longitude 10 and far at 40, both at latitude 20.
     */
    private Observation near;
    private Observation far;

    private void storeTwoObservations() {
        Instrument instrument = instrument("PACS");
        ObservingMode mode = observingMode("PacsPhoto");
        near = observation("1342000001", 1, instrument, mode, new Date());
        near.setPosition(new Spoint(10.0, 20.0));
        far = observation("1342000002", 1, instrument, mode, new Date());
        far.setPosition(new Spoint(40.0, 20.0));
        for (Observation o : Arrays.asList(near, far)) {
            Spoint p = o.getPosition();
            // Each observation gets a circle of radius 1 centred on its position and a triangle
            // with corners at latitudes 19, 19 and 22, spanning one degree either side of its
            // longitude, bound through the ScircleType and SpolyType user types.
            session().createNativeQuery("update hsa.observation set fov = :fov, polygon_fov = :poly "
                    + "where observation_oid = :oid")
                    .setParameter("fov", new Scircle(p, 1.0), new CustomType(new ScircleType()))
                    .setParameter("poly", new Spoly(Arrays.asList(new Spoint(p.getLongitude() - 1, 19.0),
                            new Spoint(p.getLongitude() + 1, 19.0), new Spoint(p.getLongitude(), 22.0))),
                            new CustomType(new SpolyType()))
                    .setParameter("oid", o.getObservationOid()).executeUpdate();
        }
        // Flush then clear, so the reads below come from the database through the user types
        // rather than from the in-memory objects.
        session().flush();
        session().clear();
    }

    @Test
    public void readsAndWritesPgSphereValuesAndAnswersSkyQueries() {
        storeTwoObservations();
        VActiveObservation read = session().get(VActiveObservation.class, near.getObservationOid());
        assertEquals(10.0, read.getPosition().getLongitude(), 1e-9);
        assertEquals(20.0, read.getPosition().getLatitude(), 1e-9);
        assertEquals(1.0, read.getFov().getRadius(), 1e-9);
        assertEquals(20.0, read.getFov().getPoint().getLatitude(), 1e-9);
        assertEquals(3, read.getPolygonFov().getPoints().size());
        // The third corner read back is the apex at latitude 22, so the point order survives the
        // round trip.
        assertEquals(22.0, read.getPolygonFov().getPoints().get(2).getLatitude(), 1e-9);

        List<?> containing = session().createQuery("select o.observationId from VActiveObservation o "
                + "where o.observationOid in (:oids) and contains(o.fov, o.position)=true")
                .setParameterList("oids", Arrays.asList(near.getObservationOid(), far.getObservationOid())).list();
        // Each circle is centred on its own position, so both rows pass contains.
        assertEquals(2, containing.size());
        List<?> apart = session().createQuery("select o.observationId from VActiveObservation o, VActiveObservation n "
                + "where n.observationOid = :near and o.observationOid in (:oids) and overlaps(o.fov, n.fov)<>true")
                .setParameter("near", near.getObservationOid())
                .setParameterList("oids", Arrays.asList(near.getObservationOid(), far.getObservationOid())).list();
        // The circles lie 30 degrees apart with radius 1, so far does not overlap near, while near
        // overlaps itself and is left out.
        assertEquals(Arrays.asList("1342000002"), apart);
        List<?> byDistance = session().createQuery("select o.observationId from Observation o "
                + "where o.observationOid in (:oids) order by observation_distance(39.0, 20.0)")
                .setParameterList("oids", Arrays.asList(near.getObservationOid(), far.getObservationOid())).list();
        // From (39, 20), far at longitude 40 is about 1 degree away and near at 10 about 29, so
        // far comes first.
        assertEquals(Arrays.asList("1342000002", "1342000001"), byDistance);
    }

    @Test
    public void nullPgSphereValuesStayNull() {
        Observation o = observation("1342000003", 1, instrument("SPIRE"), observingMode("SpirePhoto"), new Date());
        session().flush();
        session().clear();
        VActiveObservation read = session().get(VActiveObservation.class, o.getObservationOid());
        // SQL NULL must map to null, not to a default point, circle or polygon.
        assertNull(read.getPosition());
        assertNull(read.getFov());
        assertNull(read.getPolygonFov());
    }
}

/*
 * Runs a round trip against the database configured for Hibernate, inside one transaction on the
 * factory's current session. It saves an instrument and an observing mode, then two observations
 * that share one observation id. It reads them back through DAO queries and an HQL query. The DAO
 * is given the same session factory. The session is flushed and cleared before any read, so
 * results come from the database. The factory is closed in every case.
 */
package esac.archive.hsa.persistence.example;

import esac.archive.hsa.persistence.dao.impl.ObservationDAOImpl;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservingMode;
import esac.archive.hsa.persistence.model.pgSphereMapper.Spoint;

import java.util.Date;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Stores two versions of one observation through the DAOs, marks the earlier one inactive and
 * queries them back, then rolls everything back so that it can run again.
 */
public final class Example {

    private Example() {
    }

    public static void main(final String[] args) throws Exception {
        // configure() with no argument reads the default hibernate.cfg.xml resource from the
        // classpath.
        SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();
        try {
            Session session = sessionFactory.getCurrentSession();
            session.beginTransaction();
            ObservationDAOImpl observationDAO = new ObservationDAOImpl();
            observationDAO.setSessionFactory(sessionFactory);

            Instrument instrument = new Instrument("PACS");
            // Instrument and mode are saved first because every observation built below refers to
            // them.
            session.save(instrument);
            ObservingMode mode = new ObservingMode("PacsPhoto", "photo");
            session.save(mode);

            Observation first = version(observationDAO, instrument, mode, 1);
            observationDAO.save(first);
            // A new version arrives: the stored ones become inactive before it is saved.
            int inactive = observationDAO.updatePreviousVersionsToInactive("1342180000");
            observationDAO.save(version(observationDAO, instrument, mode, 2));
            // Written out and dropped from the session, so what follows is read from the database.
            session.flush();
            session.clear();

            System.out.println("Versions marked inactive: " + inactive);
            System.out.println("Active observations: " + observationDAO.SelectCountActiveObservations());
            for (Observation o : observationDAO.queryObservationByObservationId("1342180000")) {
                System.out.println("Found " + o.getObservationId() + " version " + o.getUrnVersion()
                        + " active " + o.isIsActiveVersion() + " at " + o.getPosition());
            }
            List<?> nearest = session.createQuery("select o.urnVersion, observation_distance(10.0, 20.0) "
                    + "from Observation o where o.observationId = :observationId "
                    + "order by observation_distance(10.0, 20.0)")
                    .setParameter("observationId", "1342180000").list();
            for (Object row : nearest) {
                // Each row is an Object[] in select order: the urn version, then the distance.
                Object[] columns = (Object[]) row;
                System.out.println("Version " + columns[0] + " lies " + columns[1]
                        + " rad from (10d, 20d)");
            }
            // This undoes the saves and the inactive marking; the earlier flush wrote them inside
            // this transaction, but nothing was committed.
            session.getTransaction().rollback();
        } finally {
            sessionFactory.close();
        }
    }

    /**
     * Builds an unsaved observation with id 1342180000 in which only version-dependent fields
     * differ: version 1 gives odNumber 1001 and position (11.0, 20.0), version 2 gives 1002 and
     * (12.0, 20.0). Every copy starts out active.
     */
    private static Observation version(final ObservationDAOImpl dao, final Instrument instrument,
            final ObservingMode mode, final int version) {
        Observation observation = dao.getEmptyObservation();
        observation.setObservationId("1342180000");
        observation.setInstrument(instrument);
        observation.setObservingMode(mode);
        observation.setTargetName("M51");
        observation.setStartTime(new Date());
        observation.setEndTime(new Date());
        observation.setDuration(3600.0);
        observation.setObserver("jdoe");
        observation.setPropEnd(new Date());
        observation.setSpgId("SPG v14.2");
        observation.setUrnVersion(version);
        observation.setIsActiveVersion(true);
        observation.setOdNumber(1000L + version);
        observation.setPosition(new Spoint(10.0 + version, 20.0));
        return observation;
    }
}

package esac.archive.hsa.persistence;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservingMode;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.After;
import org.junit.Before;

/**
 * Runs each test in a transaction on the database of hibernate.cfg.xml and rolls it back at the
 * end, so tests leave no rows behind.
 */
public abstract class DatabaseTestCase {

    private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

    @Before
    public void beginTransaction() {
        session().beginTransaction();
    }

    @After
    public void rollback() {
        session().getTransaction().rollback();
    }

    protected static Session session() {
        return sessionFactory.getCurrentSession();
    }

    /**
     * Hands the session factory to a DAO, as a caller does.
     */
    protected static <T extends AbstractHibernateDAOImpl> T dao(T dao) {
        dao.setSessionFactory(sessionFactory);
        return dao;
    }

    protected static Instrument instrument(String name) {
        Instrument instrument = new Instrument(name);
        session().save(instrument);
        return instrument;
    }

    protected static ObservingMode observingMode(String name) {
        ObservingMode mode = new ObservingMode(name, name);
        session().save(mode);
        return mode;
    }

    /**
     * A stored observation of the given id and version, active, observed by "observer".
     */
    protected static Observation observation(String observationId, int version, Instrument instrument,
            ObservingMode mode, Date propEnd) {
        Observation observation = new Observation(mode, instrument, null, observationId, "target",
                new Date(), new Date(), 1.0, "observer", propEnd, "spg", version, true, 100L);
        session().save(observation);
        return observation;
    }

    /**
     * The values as a set, for results whose order no query fixes.
     */
    protected static Set<Object> set(Object... values) {
        return new HashSet<Object>(Arrays.asList(values));
    }

    protected static Set<Object> set(Collection<?> values) {
        return new HashSet<Object>(values);
    }
}

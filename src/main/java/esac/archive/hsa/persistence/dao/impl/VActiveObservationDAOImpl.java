package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IVActiveObservationDAO;
import esac.archive.hsa.persistence.model.VActiveObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IVActiveObservationDAO
 * 
 */
public class VActiveObservationDAOImpl extends AbstractHibernateDAOImpl implements IVActiveObservationDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(VActiveObservationDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public VActiveObservationDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return VActiveObservation.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IVActiveObservationDAO#getEmptyVActiveObservation()
	 */
	public final VActiveObservation getEmptyVActiveObservation() {
		log.debug("Into VActiveObservationDAOImpl.getEmptyVActiveObservation()");
		return new VActiveObservation();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IVActiveObservationDAO#queryVActiveObservationByObservationId()
	 */
	public final VActiveObservation queryVActiveObservationByObservationId(final String observationId)
			throws Exception {
		log.debug("Into VActiveObservationDAOImpl.queryVActiveObservationByObservationId("
				+ observationId + ")");

		DetachedCriteria criteria = DetachedCriteria.forClass(VActiveObservation.class);
		criteria.add(Restrictions.eq("observationId", observationId));
		List list = executeCriteriaQuery(criteria);

		if (list == null || list.size() == 0) {
			return null;
		}
		// A parallel observation has one active row per instrument; only a warning is logged and
		// the first row in result order is returned.
		if (list.size() > 1) {
			log.warn("More than 1 result found for queryVActiveObservationByObservationId("
					+ observationId + ")");
		}
		return (VActiveObservation) list.get(0);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IVActiveObservationDAO#queryVActiveObservationByObservationIdAndInstrument()
	 */
	public final VActiveObservation queryVActiveObservationByObservationIdAndInstrument(final String observationId, final String instrument)
			throws Exception {
		log.debug("Into VActiveObservationDAOImpl.queryVActiveObservationByObservationIdAndInstrument("
				+ observationId + ", " + instrument + ")");

		DetachedCriteria criteria = DetachedCriteria.forClass(VActiveObservation.class);
		// The alias creates the join that lets the restriction reach the instrument's name.
		criteria.createAlias("instrument", "instrument");
		criteria.add(Restrictions.eq("observationId", observationId));
		criteria.add(Restrictions.eq("instrument.instrumentName", instrument));
		List list = executeCriteriaQuery(criteria);

		if (list == null || list.size() == 0) {
			return null;
		}
		// The lookup is expected to be unique; duplicates raise an Exception rather than
		// returning one row.
		if (list.size() > 1) {
			throw new Exception("More than 1 result found for queryVActiveObservationByObservationIdAndInstrument("
					+ observationId + ", " + instrument + ")");
		}
		return (VActiveObservation) list.get(0);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IVActiveObservationDAO#isParallelObservation()
	 */
	public final boolean isParallelObservation(final String observationId) throws Exception {
		log.debug("Into VActiveObservationDAOImpl.isParallelObservation(" + observationId + ")");

		// Parallel observations are taken by several instruments at once, so more than one
		// active observation shares the id.
		DetachedCriteria criteria = DetachedCriteria.forClass(VActiveObservation.class);
		criteria.add(Restrictions.eq("observationId", observationId));
		criteria.setProjection(Projections.rowCount());
		return ((Long) executeCriteriaQuery(criteria).get(0)) > 1;
	}

}

/*
 * Data access for ObservationUpdp entities through the inherited Hibernate base DAO. The main
 * lookup finds every row whose owning observation has a given oid, using a nested property path in
 * a criteria query. Only a null result from the query becomes a null return.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IObservationUpdpDAO;
import esac.archive.hsa.persistence.model.ObservationUpdp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IObservationUpdpDAO
 * 
 */
public class ObservationUpdpDAOImpl extends AbstractHibernateDAOImpl
		implements IObservationUpdpDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ObservationUpdpDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public ObservationUpdpDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// The inherited criteria helpers work on this entity type.
		return ObservationUpdp.class;
	}


	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationUpdpDAO#getEmptyObservationUpdp()
	 */
	public final ObservationUpdp getEmptyObservationUpdp() {
		log.debug("Into ObservationUpdpDAOImpl.getEmptyObservationUpdp()");
		return new ObservationUpdp();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationUpdpDAO#queryObservationUpdpByObservationOid(int observationOid)
	 */
	public final List<ObservationUpdp> queryObservationUpdpByObservationOid(final int observationOid) {
		
		log.debug("Into ObservationUpdpDAOImpl.queryObservationUpdpByObservationOid() with " + observationOid);

		// The oid is a primitive int, so 0 stands in for "not set". An oid of 0 is always rejected
		// with IllegalArgumentException and can never be looked up.
		if (observationOid == 0) { 
			throw new IllegalArgumentException(
					"ObservationUpdpDAOImpl.queryObservationUpdpByObservationOid "
							+ "(" 
							+ observationOid
							+ ") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ObservationUpdp.class);
		// The dotted path restricts on the oid of the associated observation, so the caller does
		// not need to load the Observation entity first.
		criteria.add(Restrictions.eq("observation.observationOid", observationOid));
		List observationList = executeCriteriaQuery(criteria);

		// Unlike the other lookups in these DAOs, an empty result does not return null here; it
		// goes to the else branch and returns an empty list.
		if (observationList == null) {
			
			log.info("ObservationUpdpDAOImpl.queryObservationUpdpByObservationOid. "
					+ "" + observationOid
					+ ") does not return at least ONE result"
					+ ". Returning NULL.");
			return null;
			
		} else {

			List<ObservationUpdp> obsUpdpList = new ArrayList<ObservationUpdp>();
			// Each element is cast to ObservationUpdp while it is copied into the typed list.
			for (int i = 0; i < observationList.size(); i++) {
				obsUpdpList.add((ObservationUpdp)observationList.get(i));
			}
			return obsUpdpList;
		}

	}

	

}

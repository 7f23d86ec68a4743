/*
 * Data access for ObservationProduct entities through the inherited Hibernate base DAO. It offers
 * an empty instance for callers to fill, and a criteria lookup that returns every product linked
 * to a given Observation, or null when none are linked.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IObservationProductDAO;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservationProduct;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IObservationProductDAO
 * 
 */
public class ObservationProductDAOImpl extends AbstractHibernateDAOImpl
		implements IObservationProductDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ObservationProductDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public ObservationProductDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// The inherited criteria helpers work on this entity type.
		return ObservationProduct.class;
	}


	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationProductDAO#getEmptyObservationProduct()
	 */
	public final ObservationProduct getEmptyObservationProduct() {
		log.debug("Into ObservationProductDAOImpl.getEmptyObservationProduct()");
		return new ObservationProduct();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationProductDAO#queryObservationProductByObservation(Observation obs)
	 */
	public final List<ObservationProduct> queryObservationProductByObservation(final Observation observation)
			throws Exception {
		
		log.debug("Into ObservationProductDAOImpl.queryObservationProductByObservation(" + observation + ")");

		// A null observation is rejected before the query is built, so the getObservationId call
		// in the later log line cannot fail.
		if (observation == null) { 
			throw new IllegalArgumentException("ObservationProductDAOImpl.queryObservationProductByObservation "
					+ "(" + observation
					+ ") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ObservationProduct.class);
		// The restriction compares the whole associated Observation entity, matching products that
		// belong to that observation.
		criteria.add(Restrictions.eq("observation", observation));
		List observationProductList = executeCriteriaQuery(criteria);

		// When nothing matches, the method returns null rather than an empty list, so callers must
		// check for null before iterating.
		if(observationProductList == null ||  observationProductList.size() == 0 ) {
			log.debug("No results found for queryObservationProductByObservation, obsID: (" + observation.getObservationId() + ")");
			return null;
		}
		
		// Only will return the wanted type of objects
		List<ObservationProduct> obsProdList = new ArrayList<ObservationProduct>();
		// Each element is cast while it is copied, so the caller gets a typed list of
		// ObservationProduct.
		for (int i = 0; i < observationProductList.size(); i++) {
			obsProdList.add((ObservationProduct)observationProductList.get(i));
		}
		return obsProdList;
	}

}

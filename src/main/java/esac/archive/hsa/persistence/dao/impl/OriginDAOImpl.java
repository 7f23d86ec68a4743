/*
 * Looks up Origin entities by name using query-by-example. A fresh Origin with only its name set
 * is passed to the inherited findByExample. The method returns the first match, logs a warning
 * when there is more than one, and returns null when there is none.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IOriginDAO;
import esac.archive.hsa.persistence.model.Origin;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IOriginDAO
 * 
 */
public class OriginDAOImpl extends AbstractHibernateDAOImpl implements IOriginDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(OriginDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public OriginDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class<Origin> getPersistentClass() {
		// The inherited findByExample works on this entity type.
		return Origin.class;
	}


	/**
	 * @see esac.archive.hsa.persistence.dao.IOriginDAO#getEmptyOrigin()
	 */
	public final Origin getEmptyOrigin() {
		log.debug("Into OriginDAOImpl.getEmptyOrigin");
		return new Origin();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IOriginDAO#queryOriginByName()
	 */
	public final Origin queryOriginByName(final String name) {
		log.debug("Into OriginDAOImpl.queryOriginByName(" + name + ")");

		// Lets do a query by example now
		Origin exampleOrigin = new Origin();
		// Only the name is set on the probe, so the match depends on the name and on whatever else
		// the inherited findByExample takes from an unset probe.
		exampleOrigin.setName(name);
		List originList = findByExample(exampleOrigin);

		if (originList == null || originList.size() == 0) {
			return null;
		} else {

			// If a name matches two origins, the first one returned is used and the other is only
			// mentioned in the warning log.
			if (originList.size() > 1) {
				log.warn("More than 1 result found for queryOriginByName("
						+ name + ")");
			}
			return (Origin) originList.get(0);
		}
	}

}

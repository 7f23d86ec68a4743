/*
 * Serves UpdpRequest entities through the AbstractHibernateDAOImpl it extends: it names
 * UpdpRequest as the persistent class, hands out blank instances, and fetches the single active
 * request for a given keyword and version number.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IUpdpRequestDAO;
import esac.archive.hsa.persistence.model.UpdpRequest;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IUpdpRequestDAO
 * 
 */
public class UpdpRequestDAOImpl extends AbstractHibernateDAOImpl implements IUpdpRequestDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(UpdpRequestDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public UpdpRequestDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return UpdpRequest.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpRequestDAO#getEmptyUpdpRequest()
	 */
	public final UpdpRequest getEmptyUpdpRequest() {
		log.debug("Into UpdpRequestDAOImpl.getEmptyUpdpRequest()");
		return new UpdpRequest();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpRequestDAO#getActiveUpdpWithKeywordAndVersion()
	 */
	public final UpdpRequest getActiveUpdpWithKeywordAndVersion(final String keyword, final int version)
			throws Exception {
		log.debug("Into UpdpRequestDAOImpl.getActiveUpdpWithKeywordAndVersion("
				+ keyword + ", " + version + ")");

		// The three restrictions are joined with AND, so a row must match the keyword and the
		// version number and also be flagged active. Inactive rows with the same keyword and
		// version are ignored.
		DetachedCriteria criteria = DetachedCriteria.forClass(UpdpRequest.class);
		criteria.add(Restrictions.eq("keyword", keyword));
		criteria.add(Restrictions.eq("versionNumber", version));
		criteria.add(Restrictions.eq("isActiveVersion", Boolean.TRUE));
		List list = executeCriteriaQuery(criteria);

		// No active match gives null, even when inactive versions exist.
		if (list == null || list.size() == 0) {
			return null;
		}
		// The lookup is expected to be unique; duplicates raise an Exception rather than
		// returning one row.
		if (list.size() > 1) {
			throw new Exception("More than 1 result found for getActiveUpdpWithKeywordAndVersion("
					+ keyword + ", " + version + ")");
		}
		// Exactly one active row reaches this point, so it is the match.
		return (UpdpRequest) list.get(0);
	}

}

/*
 * Serves UpdpFileType entities through the AbstractHibernateDAOImpl it extends: it names
 * UpdpFileType as the persistent class, hands out blank instances, and looks up a file type by its
 * name property with a criteria query that accepts no duplicates.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IUpdpFileTypeDAO;
import esac.archive.hsa.persistence.model.UpdpFileType;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IUpdpFileTypeDAO
 * 
 */
public class UpdpFileTypeDAOImpl extends AbstractHibernateDAOImpl implements IUpdpFileTypeDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(UpdpFileTypeDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public UpdpFileTypeDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return UpdpFileType.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpFileTypeDAO#getEmptyUpdpFileType()
	 */
	public final UpdpFileType getEmptyUpdpFileType() {
		log.debug("Into UpdpFileTypeDAOImpl.getEmptyUpdpFileType()");
		return new UpdpFileType();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpFileTypeDAO#getUpdpFileTypeOidByName()
	 */
	public final UpdpFileType getUpdpFileTypeOidByName(final String name)
			throws Exception {
		log.debug("Into UpdpFileTypeDAOImpl.getUpdpFileTypeOidByName("
				+ name + ")");

		DetachedCriteria criteria = DetachedCriteria.forClass(UpdpFileType.class);
		// Plain equality on the name property, with no pattern matching.
		criteria.add(Restrictions.eq("name", name));
		List list = executeCriteriaQuery(criteria);

		// No match gives null, so callers must check the result before using it.
		if (list == null || list.size() == 0) {
			return null;
		}
		// The lookup is expected to be unique; duplicates raise an Exception rather than
		// returning one row.
		if (list.size() > 1) {
			throw new Exception("More than 1 result found for getUpdpFileTypeOidByName("
					+ name + ")");
		}
		// The whole UpdpFileType entity is returned, not just its oid; exactly one row reaches
		// this point.
		return (UpdpFileType) list.get(0);
	}

}

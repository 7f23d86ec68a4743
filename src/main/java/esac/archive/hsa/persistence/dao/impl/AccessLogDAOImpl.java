/*
 * Serves AccessLog entities through the AbstractHibernateDAOImpl it extends: it names AccessLog as
 * the persistent class and hands out blank instances for callers to fill.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IAccessLogDAO;
import esac.archive.hsa.persistence.model.AccessLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IAccessLogDAO
 * 
 */
public class AccessLogDAOImpl extends AbstractHibernateDAOImpl implements IAccessLogDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(AccessLogDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public AccessLogDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return AccessLog.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IAccessLogDAO#getEmptyAccessLog()
	 */
	public final AccessLog getEmptyAccessLog() {
		log.debug("Into AccessLogDAOImpl.getEmptyAccessLog()");
		// Each call returns a new object not yet tied to any session.
		return new AccessLog();
	}

}

package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IUserDAO;
import esac.archive.hsa.persistence.model.User;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IUserDAO
 * 
 */
public class UserDAOImpl extends AbstractHibernateDAOImpl implements IUserDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(UserDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public UserDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return User.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUserDAO#getEmptyUser()
	 */
	public final User getEmptyUser() {
		log.debug("Into UserDAOImpl.getEmptyUser()");
		return new User();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUserDAO#queryUserByUsername()
	 */
	public final User queryUserByUsername(final String username) {
		log.debug("Into UserDAOImpl.queryUserByUsername(" + username + ")");

		// The probe carries only the username, so findByExample matches on that field alone.
		User example = new User();
		example.setUsername(username);
		List list = findByExample(example);

		if (list == null || list.size() == 0) {
			return null;
		}
		// Duplicates are only logged; the first row in result order is returned.
		if (list.size() > 1) {
			log.warn("More than 1 result found for queryUserByUsername(" + username + ")");
		}
		return (User) list.get(0);
	}

}

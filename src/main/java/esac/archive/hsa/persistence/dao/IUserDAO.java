package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.User;

/**
 * DAO for User entities, which are looked up by their username.
 */
public interface IUserDAO extends IHibernateDAO {

	/**
	 * Create an empty User instance
	 *
	 */
	public User getEmptyUser();

	/**
	 * Query User by username
	 *
	 */
	public User queryUserByUsername(String username);

}

package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Origin;

/**
 * DAO for Origin entities, which are looked up by their name.
 */
public interface IOriginDAO extends IHibernateDAO {

	/**
	 * Create an empty Origin instance
	 *
	 */
	public Origin getEmptyOrigin();

	/**
	 * Query Origin by name
	 *
	 */
	public Origin queryOriginByName(String name);

}

package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.UpdpFileType;

/**
 * DAO for UpdpFileType; getUpdpFileTypeOidByName returns the whole UpdpFileType entity by name and
 * may throw.
 */
public interface IUpdpFileTypeDAO extends IHibernateDAO {

	/**
	 * Create an empty UpdpFileType instance
	 *
	 */
	public UpdpFileType getEmptyUpdpFileType();

	/**
	 * Query UpdpFileType by name
	 *
	 */
	public UpdpFileType getUpdpFileTypeOidByName(String name) throws Exception;

}

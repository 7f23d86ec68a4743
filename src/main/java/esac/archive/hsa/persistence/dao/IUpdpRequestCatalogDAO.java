package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.UpdpRequestCatalog;

/**
 * Interface that abstracts the access to UpdpRequestCatalog table.
 * 
 */
public interface IUpdpRequestCatalogDAO extends IHibernateDAO {

	/**
	 * Create an empty UpdpRequestCatalog instance
	 * 
	 */
	public UpdpRequestCatalog getEmptyUpdpRequestCatalog();

}

/*
 * Data-access contract for QueryLog records, extending IHibernateDAO with one method that returns
 * a QueryLog instance.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.QueryLog;

public interface IQueryLogDAO extends IHibernateDAO {

	/**
	 * Create an empty QueryLog instance
	 *
	 */
	public QueryLog getEmptyQueryLog();

}

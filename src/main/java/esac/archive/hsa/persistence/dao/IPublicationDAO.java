package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Publication;

import java.util.List;

/**
 * DAO for Publication; selectAll also returns an empty list on error, so an empty result is
 * ambiguous.
 */
public interface IPublicationDAO extends IHibernateDAO {

	/**
	 * Create an empty Publication instance
	 *
	 */
	public Publication getEmptyPublication();

	/**
	 * Return all data
	 *
         * @return       All data or an empty <code>List</code> if error or
         * no data found
	 */
        public List<Publication> selectAll();

        /**
	 * Delete all data
	 *
	 */
	public void deleteAll();

}

package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.hsa.persistence.model.DataRetrievalStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IDataRetrievalStatusDAO
 * 
 */
public class DataRetrievalStatusDAOImpl extends AbstractHibernateDAOImpl implements IDataRetrievalStatusDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(DataRetrievalStatusDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public DataRetrievalStatusDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return DataRetrievalStatus.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IDataRetrievalStatusDAO#getEmptyDataRetrievalStatus()
	 */
	public final DataRetrievalStatus getEmptyDataRetrievalStatus() {
		log.debug("Into DataRetrievalStatusDAOImpl.getEmptyDataRetrievalStatus()");
		return new DataRetrievalStatus();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IDataRetrievalStatusDAO#queryDataRetrievalStatusByName()
	 */
	public final DataRetrievalStatus queryDataRetrievalStatusByName(final String status) {
		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByName(" + status + ")");

		// The probe carries only the status name, so findByExample matches on that field alone.
		DataRetrievalStatus example = new DataRetrievalStatus();
		example.setStatus(status);
		List list = findByExample(example);

		if (list == null || list.size() == 0) {
			return null;
		}
		// Duplicates are only logged; the first row in result order is returned.
		if (list.size() > 1) {
			log.warn("More than 1 result found for queryDataRetrievalStatusByName(" + status + ")");
		}
		return (DataRetrievalStatus) list.get(0);
	}

}

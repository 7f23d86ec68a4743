package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.hsa.persistence.model.DataRetrievalLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IDataRetrievalLogDAO
 * 
 */
public class DataRetrievalLogDAOImpl extends AbstractHibernateDAOImpl implements IDataRetrievalLogDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(DataRetrievalLogDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public DataRetrievalLogDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return DataRetrievalLog.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IDataRetrievalLogDAO#getEmptyDataRetrievalLog()
	 */
	public final DataRetrievalLog getEmptyDataRetrievalLog() {
		log.debug("Into DataRetrievalLogDAOImpl.getEmptyDataRetrievalLog()");
		return new DataRetrievalLog();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IDataRetrievalLogDAO#queryDataRetrievalLogByReqId()
	 */
	public final DataRetrievalLog queryDataRetrievalLogByReqId(final Integer reqId) {
		log.debug("Into DataRetrievalLogDAOImpl.queryDataRetrievalLogByReqId(" + reqId + ")");

		// The probe carries only the request id, so findByExample matches on that field alone.
		DataRetrievalLog example = new DataRetrievalLog();
		example.setReqId(reqId);
		List list = findByExample(example);

		if (list == null || list.size() == 0) {
			return null;
		}
		// Duplicates are only logged; the first row in result order is returned.
		if (list.size() > 1) {
			log.warn("More than 1 result found for queryDataRetrievalLogByReqId(" + reqId + ")");
		}
		return (DataRetrievalLog) list.get(0);
	}

}

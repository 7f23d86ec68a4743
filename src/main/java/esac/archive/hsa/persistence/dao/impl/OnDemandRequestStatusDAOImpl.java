/*
 * Looks up OnDemandRequestStatus rows by query-by-example. Each method fills one field on a fresh
 * probe object and passes it to the inherited findByExample. The request-id lookup returns only
 * the first match and logs a warning when there are more. The user-name lookup returns the whole
 * matching list. Both return null when nothing matches.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IOnDemandRequestStatusDAO;
import esac.archive.hsa.persistence.model.OnDemandRequestStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IOnDemandRequestStatusDAO
 * 
 */
public class OnDemandRequestStatusDAOImpl extends AbstractHibernateDAOImpl implements IOnDemandRequestStatusDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(OnDemandRequestStatusDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public OnDemandRequestStatusDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// The inherited findByExample works on this entity type.
		return OnDemandRequestStatus.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IOnDemandRequestStatusDAO#getEmptyOnDemandRequestStatus()
	 */
	public final OnDemandRequestStatus getEmptyOnDemandRequestStatus() {
		log.debug("Into OnDemandRequestStatusDAOImpl.getEmptyOnDemandRequestStatus");
		return new OnDemandRequestStatus();
	}
	
	/** 
	 * @see IOnDemandRequestStatusDAO#queryOnDemandRequestStatusByReqId
	 */
	@SuppressWarnings("rawtypes")
	public final OnDemandRequestStatus queryOnDemandRequestStatusByReqId(final String reqId) {
		
		log.info("Into OnDemandRequestStatus.queryOnDemandRequestStatusByReqId ");
		
		
		// This probe is never saved. It only carries the request id that the example query matches
		// on.
		OnDemandRequestStatus onDemandRow = new OnDemandRequestStatus();
		log.info("onDemandRow.setReqId(reqId) " + reqId);
		onDemandRow.setReqId(reqId);
	
		// Which fields of the probe take part in the match is decided by the inherited
		// findByExample; only reqId is set here.
		List statusList = findByExample(onDemandRow);
		if (statusList == null ||  statusList.size() == 0) {
			return null;
		} else {

			// Duplicates are only logged. The first row in the order returned is used, so which
			// row is picked depends on the order of the query results.
			if (statusList.size() > 1) {
				log.warn("More than 1 result found for queryOnDemandRequestStatusByReqId("
						+ reqId + ")");
			}
			final OnDemandRequestStatus request = (OnDemandRequestStatus)statusList.get(0);
			log.info("Into OnDemandRequestStatus.queryOnDemandRequestStatusByReqId, request.getReqId() " + request.getReqId());
			return request;
		}
	}
	
	/** 
	 * @see IOnDemandRequestStatusDAO#queryODRequestStatusByUserName
	 */
	@SuppressWarnings("rawtypes")
	public final List queryODRequestStatusByUserName(final UserTO user) {

		log.info("Into queryODRequestStatusByUserName ");

		final OnDemandRequestStatus onDemandRow = new OnDemandRequestStatus();
		log.info("onDemandRow.setUsername(username) " + user);
		// user must be non-null; only its user name string is copied into the probe.
		onDemandRow.setUsername(user.getUserName());

		// The probe carries only the user name, so every request stored under that name can come
		// back.
		List onDemandRequestList = findByExample(onDemandRow);
		if (onDemandRequestList == null ||  onDemandRequestList.size() == 0) {
			return null;
		} else {

			// A user may have several requests, and the full list is returned anyway; the warning
			// only records that more than one matched.
			if (onDemandRequestList.size() > 1) {
				log.warn("More than 1 result found for queryODRequestStatusByUserName("
						+ user.getUserName() + ")");
			}
			
			log.info("Into queryODRequestStatusByUserName, onDemandRequestList.size() " + onDemandRequestList.size());
			// The untyped list is returned as it is, without being copied or cast.
			return onDemandRequestList;
		}
	}

	
}

/*
 * Reads and clears the ProposalPiUser table and extracts user names from it. selectAll loads every
 * row through an unrestricted DetachedCriteria and always returns a list, which is empty when
 * there are no rows. deleteAll and selectAllUserName both start from that list, so they act on
 * exactly the rows selectAll returns.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IProposalPiUserDAO;
import esac.archive.hsa.persistence.model.ProposalPiUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;

public class ProposalPiUserDAOImpl extends AbstractHibernateDAOImpl implements
        IProposalPiUserDAO {

    private static Log log = LogFactory.getLog(ProposalPiUserDAOImpl.class);

    public ProposalPiUserDAOImpl() {
        super();
    }

    public Class<ProposalPiUser> getPersistentClass() {
        return ProposalPiUser.class;
    }

    @Override
    public final ProposalPiUser getEmptyProposalPiUser() {
        log.debug("Into ProposalPiUserDAOImpl.getEmptyProposalPiUser");
        return new ProposalPiUser();
    }

    @Override
    public final List<ProposalPiUser> selectAll() {
        log.debug("Into ProposalPiUserDAOImpl.selectAll()");
        List<ProposalPiUser> resultList = new ArrayList<ProposalPiUser>();

        // A DetachedCriteria with no restrictions selects every ProposalPiUser row.
        DetachedCriteria criteria = DetachedCriteria
                .forClass(ProposalPiUser.class);
        
        List propPiUserList = executeCriteriaQuery(criteria);

        // Returns the fresh empty list rather than null, which lets deleteAll and
        // selectAllUserName call size() without a null check.
        if (propPiUserList == null || propPiUserList.size() == 0) {
            log.debug("No results found for selectAll()");
        } else {
            log.debug("Total number of proposalPiUser from DB: [" + propPiUserList.size() + "]");
            for (int i = 0; i < propPiUserList.size(); i++) {
                resultList.add((ProposalPiUser) propPiUserList.get(i));
            }
        }
        return resultList;
    }

    /**
     * Loads everything first, then removes the rows one at a time through the inherited delete.
     * The number of delete calls therefore equals the number of rows, and an empty table deletes
     * nothing.
     */
    @Override
    public final void deleteAll(){
        log.debug("Into ProposalPiUserDAOImpl.deleteAll()");
        List<ProposalPiUser> propPiUserList = selectAll();
        log.debug("Deleteting all proposalPiUser from DB, total number: [" + propPiUserList.size() + "]");
        for (int i = 0; i < propPiUserList.size(); i++) {
            delete(propPiUserList.get(i));
        }
    }

    /**
     * Returns one user name per row, in the order selectAll produced them. Duplicate names are
     * kept, and a null name is copied as null.
     */
    @Override
    public final List<String> selectAllUserName() {
        log.debug("Into ProposalPiUserDAOImpl.selectAllUserName()");
        
        List<String> resultList = new ArrayList<String>();
        List <ProposalPiUser> propPiUserList;
        
        propPiUserList = selectAll();
        log.debug("Getting all usernames from proposalPiUser table from from DB, total number: [" + propPiUserList.size() + "]");
        for (int i = 0; i < propPiUserList.size(); i++) {
            resultList.add(propPiUserList.get(i).getUserName());
        }
        
        return resultList;
    }
}
